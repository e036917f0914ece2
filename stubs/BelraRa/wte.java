package BelraRa;

/**
 * Stand-in for the admin API's query helper, which would turn a query on an admin-API table into
 * a GraphQL request to the store's admin service. It sends nothing: its plan reads no REST path and
 * leaves the whole WHERE condition to local evaluation.
 */
public class wte {
    /**
     * The connection settings the admin service would be reached with; the stand-in needs none.
     */
    public void a(use settings) {
    }

    public pob c(aob query) {
        pob plan = new pob();
        Expression where = query.e().a().h().getWhereClause();
        if (where != null) {
            plan.getLocalWhere().add(where);
        }
        return plan;
    }
}
