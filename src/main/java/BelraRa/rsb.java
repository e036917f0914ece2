package BelraRa;

/**
 * The logical operator of a jrb clause.
 */
public enum rsb {
    And, Or
}
