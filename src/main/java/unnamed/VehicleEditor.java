/*
 * Form for one vehicle entry held in a LineItem, where make, model, year, color, license and notes
 * map to segments one to six. setVehicle fills the fields and then binds the record. getVehicle,
 * which execute also runs, copies the fields back into that same record. Two document listeners
 * watch every field: one is built around the parent work area, the other around the record.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentListener;

public class VehicleEditor extends BackgroundTask {
    /**
     * Null until setVehicle is called, and getVehicle and execute need it set first.
     */
    private LineItem vehicle;
    private ContextMenuTextField make;
    private ContextMenuTextField model;
    private IntegerRangeVerifier year;
    private ContextMenuTextField license;
    private ContextMenuTextField color;
    private JScrollPane scrollPane;
    private NotesTextArea notesArea;
    private DocumentChangeListener6 changeTracker;
    private DocumentChangeListener binder;

    public VehicleEditor(TenantWorkArea parent) {
        super();
        make = new ContextMenuTextField();
        model = new ContextMenuTextField();
        year = new IntegerRangeVerifier();
        license = new ContextMenuTextField();
        color = new ContextMenuTextField();
        scrollPane = new JScrollPane();
        notesArea = new NotesTextArea();

        FormPanelBuilder form = new FormPanelBuilder(true);
        form.addNarrowRow("Make", make);
        form.addNarrowRow("Model", model);
        form.nextLine();
        form.addRowWithSpacer("Year", year);
        form.addNarrowRow("License", license);
        form.nextLine();
        form.addNarrowRow("Color", color);
        form.nextLine();

        notesArea.setRows(4);
        scrollPane.setOpaque(true);
        // The notes area wraps at word boundaries and horizontal scrolling is turned off, so long
        // notes grow downward only.
        scrollPane.getViewport().add(notesArea);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        form.addComments(scrollPane);
        form.buildPanel();
        setLayout(new BorderLayout(0 , 0));
        add(form);

        changeTracker = new DocumentChangeListener6(parent);
        // vehicle is still null at this point; setVehicle gives the binder its record through
        // attach.
        binder = new DocumentChangeListener(vehicle);
        addChangeListeners(changeTracker);
        addChangeListeners(binder);
    }

    private void addChangeListeners(DocumentListener listener) {
        make.getDocument().addDocumentListener(listener);
        model.getDocument().addDocumentListener(listener);
        year.getDocument().addDocumentListener(listener);
        license.getDocument().addDocumentListener(listener);
        color.getDocument().addDocumentListener(listener);
        notesArea.getDocument().addDocumentListener(listener);
    }

    @Override
    public void execute() {
        getVehicle();
    }

    public LineItem getVehicle() {
        vehicle.setSegmentTwo(model.getText());
        vehicle.setSegmentOne(make.getText());
        // The year is stored as text, exactly as typed.
        vehicle.setSegmentThree(year.getText());
        vehicle.setSegmentFour(color.getText());
        vehicle.setSegmentFive(license.getText());
        // NotesTextArea trims on getText, so segment six is saved without leading or trailing
        // blank space.
        vehicle.setSegmentSix(notesArea.getText());
        return vehicle;
    }

    public void setVehicle(LineItem vehicle) {
        this.vehicle = vehicle;
        // Both listeners get ignore modes before the six setText calls and are restored only after
        // attach, so every change made while loading falls between the two steps.
        changeTracker.setMode(1);
        binder.setIgnoreMode(1);
        make.setText(vehicle.getSegmentOne());
        model.setText(vehicle.getSegmentTwo());
        year.setText(vehicle.getSegmentThree());
        color.setText(vehicle.getSegmentFour());
        license.setText(vehicle.getSegmentFive());
        notesArea.setText(vehicle.getSegmentSix());
        binder.attach(vehicle);
        binder.setIgnoreMode(0);
        changeTracker.setMode(0);
    }
}
