package app.main.core.module.page.listener;

/** Told which home tab the bottom bar selects, before the pager moves to it. */
public interface OnPageSelectListener {
    void onPageSelected(int index);
}
