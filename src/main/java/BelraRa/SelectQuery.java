package BelraRa;

public class SelectQuery implements vob {
    private final crb<drb> selection;
    private csb filter;

    public SelectQuery(crb<drb> selection) {
        this(selection, null);
    }

    public SelectQuery(crb<drb> selection, csb filter) {
        this.selection = selection;
        this.filter = filter;
    }

    public crb<drb> getSelection() {
        return selection;
    }

    public csb getFilter() {
        return filter;
    }

    /**
     * Calls clone on the selection and, when set, on the filter, instead of handing the same
     * references to the new query.
     */
    @Override
    public Object clone() {
        SelectQuery query = new SelectQuery((crb) selection.clone());
        if (filter != null) {
            query.filter = (csb) filter.clone();
        }
        return query;
    }
}
