package BelraRa;

/**
 * A group of conditions; the parent of the conditions in it.
 */
public class ConditionGroup {
}
