/*
 * Modal frame owned by the JFrame last passed to setParentFrame. The owner is read when each
 * instance is constructed, so it must be set first.
 */
package unnamed;

import javax.swing.JFrame;

import nl.jj.swingx.gui.modal.JModalFrame;

public class ParentModalFrame extends JModalFrame {

	private static JFrame parentFrame;
	
	public ParentModalFrame() {
		super(parentFrame, true);
	}
	
	public static void setParentFrame(JFrame frame){
		parentFrame = frame;
	}
}
