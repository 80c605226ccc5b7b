// Stand-in for the B4A AHViewPager library's de.amberhome.viewpager.AHPageContainer (the pages of an AHViewPager).
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

@BA.ShortName("AHPageContainer")
public class AHPageContainer extends AbsObjectWrapper<AHPageContainer.Pages> {
    public void Initialize(BA ba) {
        setObject(new Pages());
    }

    public void AddPage(View page, String title) {
        getObject().views.add(page);
        getObject().titles.add(title);
        getObject().notifyDataSetChanged();
    }

    public int getCount() {
        return getObject().getCount();
    }

    public static class Pages extends PagerAdapter {
        final List<View> views = new ArrayList<>();
        final List<String> titles = new ArrayList<>();

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = views.get(position);
            if (page.getParent() != null) ((ViewGroup) page.getParent()).removeView(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
