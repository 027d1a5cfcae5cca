/*
 * Builds a tabbed pager view: a row of title buttons above a ViewPager of fragments, with a
 * colored indicator line under the selected title. getFragmentView stores the titles, fragments
 * and host activity, inflates the layout, and then builds the buttons and the indicator. It then
 * attaches a FragmentPagerAdapter and a page listener, and highlights page 0. Tapping a title
 * switches the pager, and every page change recolors the titles, reports the index through
 * PageChangeCallBack and slides the indicator from the previous tab to the new one. Titles,
 * buttons and fragments are matched by position.
 */
package com.pelleFen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.myapi.R;
import com.utils.DeviceUtil;
import com.utils.MethodUtils;

import java.util.ArrayList;

/**
 * 描述：自定义viewpager工具类<br>
 */
public class CustomStringViewPagerUtil {
    private LinearLayout titleContainer = null;//标题布局
    private ViewPager centreViewPager = null;//内容布局
    /**
     * Filled by initTitleView in title order, so a pager index is also the index of its button.
     */
    private ArrayList<Button> titleButtons = new ArrayList<Button>();//标题的按钮集合
    //标题和内容的数据基础
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public  FragmentActivity mContext = null;
    /**
     * Window width in pixels, shared evenly among the tabs for button width and indicator
     * movement.
     */
    private int dev_w=0;
    String TAG="my";
    int titleDropLineH = 2;//标题下拉动线的高度，单位 dp
    int titleDropLineBgColor=Color.parseColor("#ff0000"); //标题下拉动线的颜色

     int titleSize=16;//标题的大小sp
     int titleBgColor=Color.parseColor("#000000");//标题背景色
     private ImageView selector_Line;
     int titleDivisionColor=Color.parseColor("#ffffff");
     int titleDivisionViewW=2;//标题分割线的宽度，单位 dp

     String titleTextColor_def = "#ffffff";//标题的默认文本颜色
     String titleTextColor_selected = "#181ff0";//标题被选择后的文本颜色
     private int tabSize;//选项卡数量
     /**
      * Starts at 0 to match setCurrentItem(0); onPageSelected uses it as the start of the slide
      * and then overwrites it.
      */
     private int selectedPage;// 上次选中的页
     private TitleListener titleListener;//标签点击监听
    private PageChangeCallBack backListen = null;//用于页面选中一个滑动后返回当前标签页下标
    /**
     *
     * @param titles  标签
     * @param fragments  标签对应的fragment
     * @param mContext 本fragment所在的宿主activity
     * @param back 页面选中一个滑动后返回当前标签页下标
     * @return 内容视图，标签或fragment为空时返回null
     */
    public View getFragmentView(ArrayList<String> titles, ArrayList<Fragment> fragments, FragmentActivity mContext, PageChangeCallBack back){
        this.titles = titles;
        this.fragments = fragments;
        this.mContext = mContext;
        backListen = back;
        View result = null ;
        // Both lists must be non-empty, otherwise null is returned. The init calls run in this
        // order because the highlight indexes the filled button list by the pager's current item,
        // and the indicator sizing divides by the button count.
        if (!MethodUtils.listIsEmpty(this.titles)  && !MethodUtils.listIsEmpty(this.fragments)) {
            result = View.inflate(mContext, R.layout.custom_viewpager_fragment, null);
            titleContainer = (LinearLayout) result.findViewById(R.id.custom_titles);
            centreViewPager = (ViewPager) result.findViewById(R.id.custom_viewpage);
            selector_Line = (ImageView) result.findViewById(R.id.custom_title_drop_line);
            dev_w = DeviceUtil.getWindowWidth(mContext);
            tabSize = titles.size();
            initTitleView();//初始化标题栏
            initViewPager();//初始化内容
            // The pager starts at item 0, so this colors the first title and reports index 0 to
            // the callback during setup.
            setHilightButton();// 初始化显示信息
        }
        return result;
    }

    /**初始化内容页面**/
    private void initViewPager() {
        // ViewPager控件添加适配器
        centreViewPager.setAdapter(new FragmentPagerAdapter(mContext.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                super.finishUpdate(container);
            }
        });

        //viewpager页面改变的监听
        centreViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                Log.d(TAG,"--------changed:"+arg0);
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                Log.d(TAG,"-------scrolled arg0:"+arg0);
            }
            @Override
            public void onPageSelected(int arg0) {
                Log.d(TAG,"------selected:"+arg0);
                setHilightButton();
                // The pager already reports the new page as current, so the slide starts from the
                // page selected before.
                int index = selectedPage;
                selectedPage = arg0;
                int tabSize = titleButtons.size();
                // With dev_w 1080 and three tabs, moving from page 0 to page 1 slides from x 0 to
                // x 360; the products and quotients are computed in int before the conversion to
                // float.
                float fromX = dev_w*index/tabSize;//原来某个标题
                float toX = dev_w*arg0/tabSize;//跳转到标题位置
                TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
                animation.setDuration(100);
                // fillAfter keeps the line at its end position after the 100 ms run, because the
                // animation does not move the view itself.
                animation.setFillAfter(true);
                // The width set here is the full tab width, 360 in that example, without the
                // divider subtraction used in initTabLine.
                selector_Line.setLayoutParams(new LinearLayout.LayoutParams(
                        dev_w/tabSize,DeviceUtil.dip2px(mContext,titleDropLineH) ));
                selector_Line.startAnimation(animation);
            }
        });
        centreViewPager.setCurrentItem(0);
    }

    /**初始化标题栏**/
    private void initTitleView() {
        titleButtons.clear();
        for (int i = 0; i < tabSize; i++) {
            Button btnTitle = new Button(mContext);
            btnTitle.setText(titles.get(i));
            btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize); //字号
            btnTitle.setTextColor(Color.parseColor(titleTextColor_def));
            btnTitle.setGravity(Gravity.CENTER);
            btnTitle.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // When no shared titleListener is set, each button gets its own TitleListener bound to
            // its position.
            if (titleListener == null) {//内部的点击响应
                btnTitle.setOnClickListener(new TitleListener(i));
            } else {
                btnTitle.setOnClickListener(titleListener );
            }
            btnTitle.setId(i);
            // Weight 1 with a zero base width splits the row evenly, and setWidth also asks for
            // dev_w divided by the tab count.
            btnTitle.setWidth(dev_w / tabSize);
            btnTitle.setBackgroundColor(titleBgColor);
            titleButtons.add(btnTitle);
            titleContainer.addView(btnTitle);
            //添加标题的分割线
            if (i != tabSize - 1) {
                if (titleDivisionViewW > 0 ) {
                    View tvLine = new View(mContext);
                    tvLine.setBackgroundColor(titleDivisionColor);
                    tvLine.setLayoutParams(new LinearLayout.LayoutParams(
                            DeviceUtil.dip2px(mContext, titleDivisionViewW),
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    titleContainer.addView(tvLine);
                }
            }
        }
        initTabLine();
    }

    /**高亮当前页对应的标题**/
    public void setHilightButton() {
        // Every title is reset to the default color first, so only the current page's title stays
        // highlighted.
        for (Button tv : titleButtons){
            tv.setTextColor(Color.parseColor(titleTextColor_def));
        }
        int index = centreViewPager.getCurrentItem();
        titleButtons.get(index).setTextColor(Color.parseColor(titleTextColor_selected));
        if (backListen != null) {
            backListen.changed(index);
        }
    }


    //TabHost对应的下方的游标
    private void initTabLine() {
        //设置游标的宽高
        selector_Line.setLayoutParams(
                new LinearLayout.LayoutParams(
                        dev_w / titleButtons.size() - DeviceUtil.dip2px(mContext, titleDivisionViewW),
                        DeviceUtil.dip2px(mContext, titleDropLineH)
                )
        );
        selector_Line.setBackgroundColor(titleDropLineBgColor);
        //偏移量减去分割线宽度
        int imgWidth = DeviceUtil.dip2px(mContext, titleDivisionViewW) + 3;
        int offset = (dev_w / titleButtons.size() - imgWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        //设置动画初始位置
        selector_Line.setImageMatrix(matrix);
    }

    /**
     * Activity隐藏输入法键盘，不隐藏虚拟导航栏
     */
    public static void hideInputThread(Activity activity) {
        // Does nothing when no view has focus, because the window token used for hiding comes from
        // the focused view.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * 滑动一个新的页面后返回下标接口
     */
    public interface PageChangeCallBack {
        public void changed(int index);
    }
    /**
     * 自定义的监听事件 -- 标签点击监听
     */
    public class TitleListener implements View.OnClickListener {
        private int i;

        public TitleListener(int i) {
            this.i = i;
        }

        @Override
        public void onClick(View v)
        {
            // setCurrentItem fires onPageSelected only when the page changes, so the direct
            // highlight call also covers a tap on the tab already shown.
            centreViewPager.setCurrentItem(i);
            setHilightButton();
            hideInputThread(mContext);
        }
    }
}
