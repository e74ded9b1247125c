/*
 * Main tab host built on BaseActivityGroup: it supplies the layout and five tabs as parallel
 * arrays of icons, view ids, activity classes and titles, registers itself with
 * BaseApplicationList on creation, and tears down the application's shared service when it is
 * destroyed.
 */
package com.veltelix.travel.ui;

import android.os.Bundle;

import com.veltelix.travel.app.BaseActivityGroup;
import com.veltelix.travel.app.BaseApplication;
import com.veltelix.travel.app.BaseApplicationList;
import com.veltelix.travel.ui.auth.AuthList;
import com.veltelix.travel.ui.photo.PhotoNoteList;
import com.veltelix.travel.ui.route.RouteIndex;
import com.lvyou.ba.R;

import unnamed.ActivityClassMapper;

public class TravelMainActivity extends BaseActivityGroup {

    @Override
    protected int[] getTabIcons() {
        // These four arrays each hold five entries in the same tab order: home, destination,
        // travel book, secretary, look around; adding or moving a tab means changing all four
        // together.
        return new int[] { R.drawable.main_home_page_normal,
                R.drawable.main_base_app_btn_icon_destination, R.drawable.main_base_app_btn_icon_note,
                R.drawable.main_base_app_btn_icon_mishu, R.drawable.main_look_around_normal };
    }

    @Override
    protected int[] getTabIds() {
        return new int[] { R.id.homePage, R.id.destination, R.id.travelBook,
                R.id.secretary, R.id.lookAround };
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_base_layout;
    }

    @Override
    public Class[] getTabClasses() {
        // Every class except HomePage is passed through ActivityClassMapper.getActivityClass before use.
        return new Class[] { HomePage.class, ActivityClassMapper.getActivityClass(RouteIndex.class),
                ActivityClassMapper.getActivityClass(PhotoNoteList.class),
                ActivityClassMapper.getActivityClass(AuthList.class),
                ActivityClassMapper.getActivityClass(AppMore.class)
        };
    }

    @Override
    protected String[] getTabTitles() {
        return new String[] { "搭伴玩", "目的地", "随记", "旅游服务", "更多" };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to the application-wide activity list, as other screens in this package do.
        BaseApplicationList.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        BaseApplication app=(BaseApplication)getApplication();
        // The service lives on the application object; it is destroyed and cleared before
        // super.onDestroy, and the null check keeps a second destroy from running on an already
        // cleared field.
        if(app.service!=null) {
        	app.service.destroy();
        	app.service=null;
        }
        super.onDestroy();
    }


}
