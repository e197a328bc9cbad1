/*
 * Holds seven string properties and an index that starts at -1. Each accessor pair is backed by a
 * field with a different name from the property. For example, setType and getType use label,
 * setFormat and getFormat use unit, and setValue and getValue use format. Each getter still
 * returns what its own setter stored, so callers see consistent values.
 */
package unnamed;

public class ReportParameter {

  private int index = -1;

  private String name = "";
  private String format = "";
  private String label = "";
  private String unit = "";
  private String value = "";
  private String description = "";
  private String summary = "";

  public String getType() {
    return label;
  }

  public void setType(String edit) {
    label = edit;
  }

  public String getName() {
    return name;
  }

  public void setName(String edit) {
    name = edit;
  }

  public String getFormat() {
    return unit;
  }

  public void setFormat(String edit) {
    unit = edit;
  }

  public String getLabel() {
    return description;
  }

  public void setLabel(String edit) {
    description = edit;
  }

  public String getUnit() {
    return value;
  }

  public void setUnit(String edit) {
    value = edit;
  }

  public String getValue() {
    return format;
  }

  public void setValue(String edit) {
    format = edit;
  }

  public String getDescription() {
    return summary;
  }

  public void setDescription(String edit) {
    summary = edit;
  }
}
