/*
 * Holds a query's selection list and an optional filter expression, and clones both into a new
 * query, keeping the filter null when there is none.
 */
package BelraRa;

public class SelectQuery implements vob {
    private final crb<SelectItem> selection;
    private Expression filter;

    public SelectQuery(crb<SelectItem> selection) {
        this(selection, null);
    }

    public SelectQuery(crb<SelectItem> selection, Expression filter) {
        this.selection = selection;
        this.filter = filter;
    }

    public crb<SelectItem> getSelection() {
        return selection;
    }

    public Expression getFilter() {
        return filter;
    }

    @Override
    public Object clone() {
        // The one-argument constructor leaves filter null, so the filter is cloned separately.
        SelectQuery query = new SelectQuery((crb) selection.clone());
        if (filter != null) {
            query.filter = (Expression) filter.clone();
        }
        return query;
    }
}
