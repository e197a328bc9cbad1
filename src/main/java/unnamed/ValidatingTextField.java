/*
 * A text field that uses a ValidatingPlainDocument built around itself. isValid and accepts accept
 * every text here and are the hooks that subclasses such as CurrencyField override.
 */
package unnamed;

public class ValidatingTextField extends ContextMenuTextField
{
	private ValidatingPlainDocument document = new ValidatingPlainDocument(this);  
		
	public ValidatingTextField()
	{
		setDocument(document);
	}
	
	public ValidatingTextField(String text)
	{
		// The document is installed before setText so that the initial text goes through it.
		setDocument(document);
		setText(text);
	}
	
	public ValidatingTextField(int columns)
	{
		setDocument(document);
		setColumns(columns);
	}
	
	public ValidatingTextField(String text, int columns)
	{
		setDocument(document);
		setText(text);
		setColumns(columns);
	}
	
	public boolean isValid(String newText)
	{
		return true;
	}
	
	public boolean accepts(String newText)
	{
		return true;
	}
}
