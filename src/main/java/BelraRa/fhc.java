package BelraRa;

/**
 * What a connection makes with f(): each kind of connection its own (nqd for ConnectionState).
 */
public class fhc {
}
