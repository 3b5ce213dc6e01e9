// Stand-in for MagicIndicator's IPagerIndicator, written from this app's calls: the mark drawn
// under the selected tab, fed with the pager's events and the tabs' positions by CommonNavigator.
// Not the library's code.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Where each title sits, in the indicator's own coordinates: the whole title cell and the part
     * its text covers.
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
