package BelraRa;

/**
 * One batch of a batch write, whose rows come from the request's temp table.
 */
public class ddd {
}
