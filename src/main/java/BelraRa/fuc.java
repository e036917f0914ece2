package BelraRa;

/**
 * A script statement: the work parsed from one element, run in a frame.
 */
interface fuc {
	void a(qtc frame) throws DriverException;
}
