package unnamed;

/**
 * The advance notice choices. A schedule keeps the index of its choice, which DateShift turns
 * into the notice period, so the choices are DateShift's offset labels in their order.
 */
public class ChoiceList {

  public static String[] getChoices() {
    // Returns DateShift's labels as they are, so reordering them there changes what stored indexes
    // mean.
    return DateShift.getOffsetLabels();
  }
}
