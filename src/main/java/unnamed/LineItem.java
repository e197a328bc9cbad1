/*
 * Record with six string segments and an id from SelectedRowModel. isComplete reports true only
 * when the id is -1 and every segment is non-blank, and toString shows the id.
 */
package unnamed;

public class LineItem extends SelectedRowModel {
	/**
	 * Every segment starts as "", so isComplete stays false until all six are set to non-blank
	 * text.
	 */
	private String segmentOne = "";
	private String segmentTwo = "";
	private String segmentThree = "";
	private String segmentFour = "";
	private String segmentFive = "";
	private String segmentSix = "";
	
	public boolean isComplete() {
		// Any id other than -1 makes the item count as incomplete, whatever its segments hold.
		if (getId() != -1)
			return false;
		
		if (!StringUtil.isNotBlank(segmentOne))
			return false;
		
		if (!StringUtil.isNotBlank(segmentTwo))
			return false;
		
		if (!StringUtil.isNotBlank(segmentThree))
			return false;
		
		if (!StringUtil.isNotBlank(segmentFour))
			return false;
		
		if (!StringUtil.isNotBlank(segmentFive))
			return false;
		
		if (!StringUtil.isNotBlank(segmentSix))
			return false;
		
		return true;
	}
	
	public String getSegmentSix() {
		return segmentSix;
	}
	
	public void setSegmentSix(String segmentSix) {
		this.segmentSix = segmentSix;
	}

	/**
	 * Lists and combo boxes that display this object show its id number, not the segment text.
	 */
	public String toString() {
		return Integer.toString(getId());
	}
	
	public void setSegmentOne(String segmentOne) {
		this.segmentOne = segmentOne;
	}
	
	public String getSegmentOne() {
		return segmentOne;
	}

	public void setSegmentTwo(String segmentTwo) {
		this.segmentTwo = segmentTwo;
	}
	
	public String getSegmentTwo() {
		return segmentTwo;
	}

	public void setSegmentThree(String segmentThree) {
		this.segmentThree = segmentThree;
	}
	
	public String getSegmentThree() {
		return segmentThree;
	}

	public void setSegmentFour(String segmentFour) {
		this.segmentFour = segmentFour;
	}
	
	public String getSegmentFour() {
		return segmentFour;
	}

	public void setSegmentFive(String segmentFive) {
		this.segmentFive = segmentFive;
	}
	
	public String getSegmentFive() {
		return segmentFive;
	}
}
