package BelraRa;

/**
 * What a data access can do; b lists the statement kinds it takes.
 */
public class fqb {
	public String[] b;
}
