/*
 * Declares the callbacks a result log receives: overall status, per-column data and value
 * mappings, read, write and row failures, free-text info and per-row details, plus a finish
 * signal.
 */
package BelraRa;

public interface ResultLogSink {
    public void setStatus(int status, String statusMessage);

    /**
     * Takes the same status and message as setStatus, together with an error code, technical
     * details, module, line, extra data and a result row number.
     */
    public void setStatusDetails(int status, String statusMessage,
                  int errorCode, String technicalDetails,
                  String module, String line,
                  String additionalData, int resultRow);

    public void logColumnData(String column, String data);

    public void logColumnMapping(String column, String valueToColumnMapping, String data);

    public void logWriteFailure(String action, String data, String errorMessage);

    public void logWriteFailureDetails(String action, String table, String data, String errorMessage);

    public void logInfo(String info);

    public void finish();

    /**
     * Read and row failures carry the column, data and an index.
     */
    public void logReadFailure(String column, String data, int index, String errorMessage);

    public void logRowFailure(String column, String data, int index, String errorMessage);

    public void appendDetail(String column, String rowId, String detail);

    public void appendRowDetail(String column, String rowId, String detail, String details);
}
