package BelraRa;

import java.util.Hashtable;

/**
 * Immutable holder for the arguments of an operation call.
 * Encapsulates context, operation, parameters, payload and headers.
 */
public class CallOperationRequest {
	/**
	 * Fields are final, but the headers table is stored as passed, so later changes by the caller
	 * show through getHeaders.
	 */
	private final OperationContext context;
	private final OperationDefinition operation;
	private final ParameterList parameters;
    private final int type;
    private final Object value;
    private final int position;
    private final CallMode callMode;
    private final Hashtable headers;

    public CallOperationRequest(OperationContext context,
                                OperationDefinition operation,
                                ParameterList parameters,
                                int type,
                                Object value,
                                int position,
                                CallMode callMode,
                                Hashtable headers) {
        this.context = context;
        this.operation = operation;
        this.parameters = parameters;
        this.type = type;
        this.value = value;
        this.position = position;
        this.callMode = callMode;
        this.headers = headers;
    }

    /**
     * Shortcut for a plain call. The SOAP action becomes the value, position is -1 and type 0.
     * Context, operation and parameters are null, so their getters return null.
     */
    public static CallOperationRequest forCall(String soapAction, Hashtable headers) {
        return new CallOperationRequest(null, null, null, 0, soapAction, -1, CallMode.CALL_OPERATION, headers);
    }

    /**
     *
     * @return the operation definition being executed
     */
    public OperationDefinition getOperation() {
        return operation;
    }

    /**
     *
     * @return the execution context
     */
    public OperationContext getContext() {
        return context;
    }

    /**
     *
     * @return the invocation parameters
     */
    public ParameterList getParameters() {
        return parameters;
    }

    /**
     *
     * @return the payload type
     */
    public int getType() {
        return type;
    }

    /**
     *
     * @return the payload value
     */
    public Object getValue() {
        return value;
    }

    /**
     *
     * @return the parameter position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Returns the request headers.
     */
    public Hashtable getHeaders() {
        return headers;
    }
}
