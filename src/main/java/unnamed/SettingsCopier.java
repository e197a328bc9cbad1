/*
 * Builds a new SettingsCopier whose work order fields are set one by one from the source's
 * getters. Properties not named here keep the values a new instance starts with.
 */
package unnamed;

public class SettingsCopier
		extends WorkOrder
{
	public static SettingsCopier cloneFrom(WorkOrder source)
	{
		// The result is a WorkOrder subclass, so it can be used wherever a WorkOrder is expected.
		SettingsCopier copy = new SettingsCopier();
		copy.setCompletedDate(source.getCompletedDate());
		copy.setStatus(source.getStatus());
		copy.setStartDate(source.getStartDate());
		copy.setUnitNumber(source.getUnitNumber());
		copy.setAssignee(source.getAssignee());
		copy.setPhone(source.getPhone());
		copy.setReportedBy(source.getReportedBy());
		copy.setSequence(source.getSequence());
		copy.setNotes(source.getNotes());
		copy.setAlternate(source.getAlternate());
		copy.setBuilding(source.getBuilding());
		copy.setVendor(source.getVendor());
		copy.setContact(source.getContact());
		copy.setIssueDate(source.getIssueDate());
		copy.setDueDate(source.getDueDate());
		copy.setEmail(source.getEmail());
		copy.setStatus(source.getStatus());
		copy.setNote(source.getNote());
		copy.setSummary(source.getSummary());
		copy.setEndDate(source.getEndDate());
		copy.setPriority(source.getPriority());

		return copy;
	}
}
