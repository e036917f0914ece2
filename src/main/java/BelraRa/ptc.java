package BelraRa;

/**
 * Takes the items that statements yield in a frame.
 */
interface ptc {
	void a(qtc frame, ttc item) throws DriverException;
}
