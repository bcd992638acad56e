/*
 * A checked load failure. The two-argument form appends the cause's toString to the message but
 * does not chain it as the cause.
 */
package unnamed;

public class LoadException2 extends Exception {

    public LoadException2(String message) {
        super(message);
    }

    public LoadException2(String message, Exception e) {
        super(message + " because of " + e.toString());
    }

}
