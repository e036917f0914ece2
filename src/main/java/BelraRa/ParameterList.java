package BelraRa;

/**
 * Part of an operation call, held by CallOperationRequest.
 */
public class ParameterList {
}
