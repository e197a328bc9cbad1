/*
 * Background thread that rebuilds an EntryGridPanel's item panels from its entries, one
 * EditableItemPanel per Photo. It reports percentage progress and each photo's name to the panel's
 * progress bar, then revalidates and repaints the grid. It clears EntryGridPanel.loading on both
 * of its exits, so a later startLoading can run again.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

class EntryLoader extends Thread{
	final EntryGridPanel container;
	private EntryGridPanel source;
	
	public EntryLoader(EntryGridPanel container, EntryGridPanel source){
		super();
		this.container = container;
		this.source = source;
	}
	
	public void run(){
		
		setPriority(MIN_PRIORITY);
		
		container.progressBar.showProgress();
		
		container.innerPanel.removeAll();
		container.entryPanels = null;
		if(container.entries == null){
			container.progressBar.showImages();
			container.validate();
			container.repaint();
			EntryGridPanel.loading = false;
			return;
		}
		container.entryPanels = new Vector(container.entries.size());
		int count = 0;
		for (Iterator iter = container.entries.iterator(); iter.hasNext();) {
			Photo piece = (Photo) iter.next();
			EditableItemPanel itemPanel = new EditableItemPanel(count, container.workArea, piece, source);
			container.entryPanels.add(itemPanel);
			itemPanel.refreshLabel();
			container.innerPanel.add(itemPanel);
			// Progress is taken before count is incremented, so 4 entries report 0, 25, 50 and 75,
			// and 100 is never sent.
			container.progressBar.updateProgress((int) ((count/(double)container.entries.size())*100),piece.getName2());
			count++;
		}
		
		container.progressBar.showImages();

		container.validate();
		container.repaint();
		
		EntryGridPanel.loading = false;
	}
	
	
	
	
	
}
