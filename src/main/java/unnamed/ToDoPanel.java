package unnamed;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JPanel;

public class ToDoPanel  extends JPanel{
    private PriorityNote model;
    private InvoiceDetailForm view;
	
	public ToDoPanel(ToDoWorkArea workarea2)
    {
		model = new PriorityNote();
    	
		view = new InvoiceDetailForm();
		view.setSource(workarea2);
    	// Called only after the view exists, because setModel hands the model straight to the
    	// view.
    	setModel(model);
    	this.setLayout(new BorderLayout(0,0));
        add(view);
    	
    }
	
    public void save() throws DatabaseException
    {
    	view.initLayout();
    	ToDoDao.save(model);
    }

    public void resetModel()
    {
		model = new PriorityNote();
        setModel(model);
    }

    public PriorityNote getModel()
    {
        return model;
    }

    public void refreshModel()
    {
        // An id of -1 marks a note that was never saved, so a new blank note replaces it.
        if(getModel().getId() == -1)
        {
            resetModel();
            return;
        }
        if(isVisible())
            setModel(getModel());
    }

    public void setModel(PriorityNote model)
    {
        this.model = model;
        view.setData(model);
    }

    public void printToDo()
    {
        File todoReport = ReportFiles.getFile("ToDo.xml");
        // The data table has no rows; everything the report prints comes from the parameters built
        // below.
        LedgerTableModel3 report = new LedgerTableModel3(new String[0][]);
        try
        {
            ReportPreviewer.preview(this, todoReport, report, buildPrintParams(), includeComments());
        }
        catch(DatabaseException d)
        {
            Logger.logException(d);
            ErrorReporter.reportExceptionWithMessage("Error retrieving the data from the database", d, false);
        }
        return;
    }

    private boolean includeComments()
    {
        StringPair setting = Settings.getSetting("Printing.todo.comments");
        // Without a saved setting comments are included; otherwise the setting's second part is
        // parsed, so any text other than true in any letter case turns them off.
        if(setting == null)
            return true;
        else
            return Boolean.parseBoolean(setting.getSecond());
    }

    private Hashtable buildPrintParams()
    {
        Hashtable params = new Hashtable();
        params.put("report.todo.date", getModel().getFormattedDate());
        params.put("report.todo.description", getModel().getTitle());
        params.put("report.todo.status", getModel().getRecurrenceUnit());
        params.put("report.todo.comment", getModel().getNote());
        return params;
    }

}
