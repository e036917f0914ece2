package BelraRa;

/**
 * A component that takes log events and filters them by its log level.
 */
public interface LogTarget extends ProcessListener {
	int getLogLevel();
}
