/*
 * Panel for an about page holding a single Version and License button beside a title bar and under
 * a bevel line, on a light blue background. showVersionInfo selects the version card on the parent
 * page, marks the button as selected, sets the title and reinitializes the parent.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class VersionLicensePanel extends JPanel {
	JButton versionButton;
	String title = "";
	private AboutPage parent;

	public VersionLicensePanel( AboutPage frame ) {
		versionButton = new JButton( "Version and License" );
		this.parent = frame;
		// The layout has four columns (199px, a 15px gap, 130px and a growing 6px) and four rows
		// (2px, 4px, 23px, 4px). The button sits in the 130x23 cell at column 3, row 3; the title
		// bar fills column 1 across rows 2 to 4; the bevel line spans all of row 1.
		FormLayout layout = new FormLayout( "199px, 15px, 130px, 6px:grow", "2px, 4px, 23px, 4px" );
		PanelBuilder builder = new PanelBuilder( layout );
		CellConstraints cc = new CellConstraints();
		ButtonIcons.setButtonIcons( versionButton, "extraWorkArea/versionAndLicense" );
		builder.add( versionButton, cc.xy( 3, 3 ) );
		builder.add( new TitleBarPanel( this ), cc.xywh( 1, 2, 1, 3 ) );
		builder.add( new BevelLinePanel( this ), cc.xywh( 1, 1, 4, 1 ) );
		JPanel buttonPanel = builder.getPanel();
		buttonPanel.setBackground( ColorPalette.lightBlue );
		setLayout( new BorderLayout( 0, 0 ) );
		add( buttonPanel );
		ButtonIcons.setSelectedIcon( versionButton );
		title = "Version & License";
		versionButton.addActionListener( new ToolbarActionListener2( this ) );
	}

	void showVersionInfo() {
		parent.selectCard( "versionInfo" );
		ButtonIcons.setSelectedIcon( versionButton );
		title = "Version & License";
		parent.init();
	}

}
