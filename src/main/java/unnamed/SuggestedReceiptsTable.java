/*
 * Turns a Vector of FormData rows into five columns: a narrow status marker, title, first name,
 * last name, and the FormData object itself. createRows sorts the backing Vector in place with
 * KeyComparator before building the array, and a null Vector yields null rows. The default sort is
 * on column 4, the object column.
 */
package unnamed;

import java.util.Collections;
import java.util.Vector;

import javax.swing.table.TableColumn;

public class SuggestedReceiptsTable extends SelectableListPanel {

    private Vector rows = new Vector();
	private DeleteCellRenderer markerRenderer = new DeleteCellRenderer();

	public static final String[] columnNames = new String[] { " ", "Type", "Make", "Model", "data" };

	public SuggestedReceiptsTable( AbstractReportPanel parent, String name ) {
		super( parent, name+"."+"2612050102pm" );
	}

	@Override
	public void configureColumns() {
		TableColumn marker = getTable().getColumnModel().getColumn( 0 );
		marker.setCellRenderer( markerRenderer );
		marker.setMaxWidth( 10 );
	}

    public void setRows(Vector rows) {
        this.rows  = rows;
    }

    public void setDefaultSortColumn() {
		sortByColumn(4);
	}

    @Override
    public Object[][] createRows() {
        if ( rows == null ) {
            return (Object[][])null;
        }
        Object[][] values = new Object[rows.size()][];
		// Sorting changes the order of the Vector passed to setRows, so its owner sees the new
		// order too.
		installHeaderListener();
		for ( int i = 0; i < rows.size(); i++ ) {
		    FormData form = ((FormData) rows.elementAt(i));
			values[i]= new Object[] {
					form.getStatus(),
					form.getTitle(),
					form.getFirstName(),
					form.getLastName(),
					form
			};
		}
        return values;
    }

    @Override
    public Object[] createHeaders() {
        return columnNames;
    }

    public void installHeaderListener() {
        Collections.sort( rows, new KeyComparator() );
    }

    @Override
    public void configureRenderers() {
        setDefaultSortColumn();
    }
}
