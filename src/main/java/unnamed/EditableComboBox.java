/*
 * An editable combo box that keeps a reference to its text editor and adds a type-ahead key
 * listener and a Cut/Copy/Paste/Select All popup to it. Its selection methods rewrite the editor
 * text and then move the caret back to the stored caretPosition, which resetCaretPosition sets to
 * zero. The methods that touch editorField rely on setEditor having been called with a JTextField
 * editor.
 */
package unnamed;

import java.awt.Color;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.text.Document;

public class EditableComboBox extends JComboBox
{
	/**
	 * Offset in the editor text to which the caret is moved back after the text is replaced; it
	 * starts at 0.
	 */
	protected int caretPosition = 0;
    protected JTextField editorField;
    JPopupMenu popupMenu;


	/**
	 * editable combo with a typeAhead
	 */
	public EditableComboBox()
	{
		setEditable(true);
		setBackground(Color.white);
    	setOpaque(false);
    	setMaximumRowCount(10);
    }//end constructor


	public EditableComboBox(Object [] list)
	{
        super(list);
        setEditable(true);
    	setOpaque(false);
    	setMaximumRowCount(10);
        setBackground(Color.white);

    }//end constructor
 

	protected void resetCaretPosition()
	{
        caretPosition = 0;
    }


    //store the selected index
	@Override
	public void setSelectedIndex(int i)
	{
        super.setSelectedIndex(i);
        // getItemAt(i) must be non-null here, since its toString() becomes the editor text.
        editorField.setText(getItemAt(i).toString());
        // moveCaretPosition keeps the mark, so this extends a selection back to offset 0 rather
        // than just placing the caret.
        editorField.moveCaretPosition(0);

	}//end function


    public void setSelectedIndexAndText(int i)
	{
        super.setSelectedIndex(i);
        editorField.setText(getItemAt(i).toString());
        editorField.setSelectionEnd(editorField.getDocument().getLength());
        // The guard skips the caret move when caretPosition lies past the new text. For example,
        // caretPosition 5 with item text "Oak" (length 3) leaves the caret where setSelectionEnd
        // put it.
        if (caretPosition <= editorField.getDocument().getLength())
            editorField.moveCaretPosition(caretPosition);

	}//end function



    //get the document
    public Document getDocument()
    {
        // Reads the current editor component on each call instead of using editorField, so it
        // works with whatever editor is installed.
        JTextField theEditor = (JTextField)getEditor().getEditorComponent();
        return theEditor.getDocument();
    }

    //get the raw text typed in
    public String getEditorText()
    {
        JTextField theEditor = (JTextField)getEditor().getEditorComponent();
        String s = theEditor.getText();
        // Null or empty text becomes "", and anything else is trimmed.
        if (StringUtil.isEmpty(s)) s = ""; else s =  s.trim();
        return s;
    }

    public void setSelectedText(String text)
    {
        super.setSelectedItem(text);
        editorField.setText(text);
        editorField.setSelectionEnd(editorField.getText().length());
        // There is no length check here, so caretPosition must not exceed text.length().
        editorField.moveCaretPosition(caretPosition);
    }



    @Override
    public void setEditor(ComboBoxEditor anEditor) 
    {
        super.setEditor(anEditor);
        //installPopupMenu
        if (anEditor.getEditorComponent() instanceof JTextField)
        {
            editorField = (JTextField) anEditor.getEditorComponent();
            editorField.addKeyListener(new ComboTypeAheadListener(this));

            //menu listener
            EditActionListener popupActionListener = new EditActionListener(this);
            //install popup boxes
            popupMenu = new JPopupMenu();
		    //cut
            JMenuItem cutMenu = new JMenuItem("Cut");
            popupMenu.add(cutMenu);
            cutMenu.addActionListener(popupActionListener);

		    //copy
            JMenuItem copyMenu = new JMenuItem("Copy");
            popupMenu.add(copyMenu);
            copyMenu.addActionListener(popupActionListener);

    		//paste
            JMenuItem pasteMenu = new JMenuItem("Paste");
            popupMenu.add(pasteMenu);
            pasteMenu.addActionListener(popupActionListener);

    		//select all
            JMenuItem selectAllMenu = new JMenuItem("Select All");
            popupMenu.add(selectAllMenu);
            selectAllMenu.addActionListener(popupActionListener);

            // The popup's invoker is the editor field, but the mouse listener is given the combo
            // itself.
            popupMenu.setInvoker(editorField);
			editorField.addMouseListener(new ComboPopupListener(this));

        }
    }

}//end class
