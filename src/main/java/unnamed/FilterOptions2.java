/*
 * Builds the filter labels once, when the class loads: "All" at index 0 followed by every status
 * name. It can also map a status name back to its position.
 */
package unnamed;

public class FilterOptions2
{
    public static String options[];

    /**
     * Returns the position among the status names, which is one less than its index in options.
     * For example, the first status is options[1] but indexOf gives 0. An unknown name throws
     * AppException2.
     */
    public static int indexOf(String s)
    {
        for(int i = 0; i < StatusType.getStatusNames().length; i++)
            if(StatusType.getStatusNames()[i].equals(s))
                return i;

        throw new AppException2("1110060231pm");
    }

    static 
    {
        options = new String[StatusType.getStatusNames().length + 1];
        options[0] = "All";
        for(int i = 0; i < StatusType.getStatusNames().length; i++)
            options[i + 1] = StatusType.getStatusNames()[i];

    }
}
