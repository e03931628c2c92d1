/*
 * Inflates the blocked list, the city picker, the country picker and the delete-popup layouts, and
 * checks that each binding field is the same view findViewById returns. Two bindings are held by
 * the types MatchState and LiveMessageHandler, so the fields read must exist on those types. One
 * popup binding is read both as PopupDeleteBinding and as app.databinding2.PopwindowDeleteBinding;
 * its popupView and its deleteView are both the inflated root.
 */
package app.binding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list and picker screens' bindings hold the app's toolbar, lists and search box at their ids. */
@RunWith(RobolectricTestRunner.class)
public class ListBindingsTest {
    /**
     * Shared inflater; every layout here is inflated with a null parent, so each root stands
     * alone.
     */
    private final LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());

    @Test
    public void bindsTheWidgetsOfItsLayout() {
        View list = inflater.inflate(R.layout.activity_list, null);
        MatchState blocked = new ActivityListBinding(list, null);
        assertSame(list.findViewById(R.id.toolbar), blocked.toolbar);
        assertSame(list.findViewById(R.id.list_view), blocked.listView);
        assertSame(list.findViewById(R.id.list), blocked.list);

        View cities = inflater.inflate(R.layout.activity_select_cities, null);
        LiveMessageHandler picker = new ActivitySelectCitiesBinding(cities, null);
        // Both pickers use the search_input id; each binding finds the view under its own root
        // because the roots are separate.
        assertSame(cities.findViewById(R.id.search_input), picker.searchInput);
        assertSame(cities.findViewById(R.id.city_view), picker.cityView);
        assertSame(cities.findViewById(R.id.city_list), picker.cityList);

        View countries = inflater.inflate(R.layout.activity_select_country, null);
        ActivitySelectCountryBinding country = new ActivitySelectCountryBinding(countries, null);
        assertSame(countries.findViewById(R.id.country_list), country.countryList);
        assertSame(countries.findViewById(R.id.search_input), country.searchInput);

        // The history lists cast the delete popup's binding to PopupDeleteBinding or PopwindowDeleteBinding
        // and show its popupView or deleteView alone.
        View popup = inflater.inflate(R.layout.popwindow_delete_conversation, null);
        // The popup's root is the whole view, so both view fields point at it rather than at a
        // child.
        PopupDeleteBinding delete = new PopwindowDeleteConversationBinding(popup, null);
        assertSame(popup, delete.popupView);
        assertSame(popup, ((app.databinding2.PopwindowDeleteBinding) delete).deleteView);
    }
}
