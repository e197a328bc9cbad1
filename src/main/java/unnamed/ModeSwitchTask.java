package unnamed;

public class ModeSwitchTask extends LicensePanel {
    final ModalDialog content;

    /**
     * Constructor builds this panel and gives it refernece to parent panel.
     */
    public ModeSwitchTask(ModalDialog owner, int requester) {
        super(requester);
        content = owner;
        refresh();
    }

    @Override
    public void saveLicense() {
        super.saveLicense();
        // Result 1 reports a saved license to the dialog, and result 2 a cancel, before the dialog
        // closes.
        content.result = 1;
        content.closeDialog();
    }

    @Override
    public void clearAndRefresh() {
        content.result = 2;
        content.closeDialog();
    }

}
