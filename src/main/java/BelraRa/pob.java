package BelraRa;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The plan that the planner returns for a query: the requests the URL builder built (each path
 * with the parameter table it was built from), and what stays for local evaluation: the criteria,
 * the sort, the count and the row limit that the requests do not do.
 */
public class pob {
    private final List<String> paths = new ArrayList<String>();
    private final List<Hashtable<String, RequestParameter>> requests = new ArrayList<Hashtable<String, RequestParameter>>();
    private final List<Expression> where = new ArrayList<Expression>();
    private jqb kind = jqb.Full;
    private boolean countPushed;
    private boolean sortPushed;
    private Integer rowLimit;

    /**
     * Adds a request: its path and a copy of the parameters it was built from.
     */
    public void addRequest(String path, Hashtable<String, RequestParameter> parameters) {
        paths.add(path);
        requests.add(new Hashtable<String, RequestParameter>(parameters));
    }

    public List<String> getPaths() {
        return paths;
    }

    public List<Hashtable<String, RequestParameter>> getRequests() {
        return requests;
    }

    /**
     * The criteria evaluated locally on the rows read, all of which must hold.
     */
    public List<Expression> getLocalWhere() {
        return where;
    }

    public void setKind(jqb kind) {
        this.kind = kind;
    }

    public boolean isCountPushed() {
        return countPushed;
    }

    public void setCountPushed(boolean countPushed) {
        this.countPushed = countPushed;
    }

    public boolean isSortPushed() {
        return sortPushed;
    }

    public void setSortPushed(boolean sortPushed) {
        this.sortPushed = sortPushed;
    }

    /**
     * The row limit sent with the requests, or null when rows are limited locally; a Partial plan
     * sends none.
     */
    public Integer getRowLimit() {
        return kind == jqb.Partial ? null : rowLimit;
    }

    public void setRowLimit(Integer rowLimit) {
        this.rowLimit = rowLimit;
    }
}
