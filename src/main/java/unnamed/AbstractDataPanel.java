/*
 * Abstract base panel that adds no members of its own to GridBagFormPanel.
 */
package unnamed;

public abstract class AbstractDataPanel extends GridBagFormPanel {
	
}
