/*
 * Import/export tab holding card panels for Outlook sync (only on Windows), database backup and
 * QIF. It starts on the database card, and its header panel switches cards through selectCard.
 */
package unnamed;

import javax.swing.JPanel;

public class ImportExportTab extends CardPanel  {

    private ImportExportPanel tabPanel;
    private OutlookSyncPanel importExportTab;
    private DatabaseBackupPanel dbTab;
    private QifPanel qifTab;

    public ImportExportTab() {
        super("Import Export");

        // Off Windows, importExportTab stays null and its card is never added.
        if (LookAndFeels.isWindows())
            importExportTab = new OutlookSyncPanel();
        dbTab = new DatabaseBackupPanel();
        qifTab = new QifPanel();

        if (LookAndFeels.isWindows())
            addCard(importExportTab, "importExport");
        addCard(dbTab, "db");
        addCard(qifTab, "qif");
        showCard("db");
    }

    @Override
    public JPanel createHeader() {
        tabPanel = new ImportExportPanel(this);
        return tabPanel; 
    }

    @Override
    public void init() {
        // The instanceof test also keeps importExportTab from being used off Windows, where that
        // card cannot be current. The action runs only when AppFlags.enabled is false.
        if (!AppFlags.enabled && (getCurrentPanel() instanceof OutlookSyncPanel)) {
            importExportTab.runAction();
        }
    } 

    @Override
    public void refresh() {}


    @Override
    public void selectCard(String key) {
        // The card is shown before init so that init sees the newly selected panel.
        showCard(key);
        init();
    }
    
}
