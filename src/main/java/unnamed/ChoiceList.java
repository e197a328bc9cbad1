package unnamed;

/**
 * The advance notice choices: the index of a choice is its number of days.
 */
public class ChoiceList {

  private static final int MAX_DAYS = 31;

  public static String[] getChoices() {
    String[] choices = new String[MAX_DAYS + 1];
    choices[0] = "None";
    choices[1] = "1 day";
    for (int i = 2; i <= MAX_DAYS; i++) {
      choices[i] = i + " days";
    }
    return choices;
  }
}
