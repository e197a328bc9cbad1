/*
 * Abstract data panel whose subclasses supply the work that execute performs.
 */
package unnamed;

public abstract class BackgroundTask extends AbstractDataPanel {

	public abstract void execute();

}
