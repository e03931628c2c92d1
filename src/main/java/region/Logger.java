package region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The regions the profile's country and city pages list, one entry a line as "code|name": a
 * country as "US|United States", a province under it as "US_CA|...", a city as "US_CA_LA|...".
 * The countries are the ones the platform knows, named in the user's language; {@link #countries}
 * is filled from them on first use.
 */
public final class Logger {

    public static List<String> regions = loadRegions();

    public static ArrayList<String> countries;

    private Logger() {
    }

    static List<String> loadRegions() {
        List<String> list = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            list.add(code + "|" + new Locale("", code).getDisplayCountry());
        }
        Collections.sort(list);
        return list;
    }
}
