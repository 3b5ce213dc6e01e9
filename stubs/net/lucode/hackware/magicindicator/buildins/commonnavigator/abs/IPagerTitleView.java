// Stand-in for MagicIndicator's IPagerTitleView, written from this app's calls: a tab title that
// is told when it becomes the selected tab and when it stops being it. Not the library's code.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also has onLeave and onEnter for scroll progress; this stub has only
 * these two.
 */
public interface IPagerTitleView {
    /** This title is now the selected one; index is its position among totalCount titles. */
    void onSelected(int index, int totalCount);

    /** This title is not the selected one. */
    void onDeselected(int index, int totalCount);
}
