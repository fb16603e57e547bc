/*
 * Builds the home banner header for a ListView from a list of banner records. fillView in the base
 * class rejects a null or empty list; getView then inflates the layout, binds the Banner,
 * configures it from the records and adds the row as a header. Tapping a slide opens
 * WenTiWebActivity with that record's content as the title and its link as the url extra.
 */
package com.velrerio.gala.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velrerio.gala.R;
import com.velrerio.gala.home.bean.HomeBean;
import com.velrerio.gala.my.activity.WenTiWebActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeHeardView extends AbsHeaderView<List<HomeBean.DataBean.BannerBean>> {

    @InjectView(R.id.act_home_banner)
    Banner actHomeBanner;
    @InjectView(R.id.m_bannes)
    RelativeLayout mBannes;

    public HomeHeardView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(List<HomeBean.DataBean.BannerBean> entity, ListView listView) {
        View v = mInflate.inflate(R.layout.home_head_one, listView, false);
        ButterKnife.inject(this, v);
        // The banner is configured and started before addHeaderView, so it is already running when
        // the row enters the list.
        ShowBanner(entity);
        listView.addHeaderView(v);
    }

    private void ShowBanner(final List<HomeBean.DataBean.BannerBean> bannerList) {

        List<String> imgs = new ArrayList<>();
        // Image URLs keep the order of bannerList, so a slide position indexes straight back into
        // bannerList in the click handler.
        for (int i = 0; i < bannerList.size(); i++) {
            imgs.add(bannerList.get(i).getBanner_image());
        }
        actHomeBanner.setImageLoader(new GlideImage());
        actHomeBanner.setImages(imgs);

        actHomeBanner.setBannerAnimation(Transformer.Accordion);
        // With auto-play and a 3000 ms delay, the slides advance every three seconds using the
        // Accordion transition and centered circle indicators.
        actHomeBanner.isAutoPlay(true);

        actHomeBanner.setDelayTime(3000);

        actHomeBanner.setIndicatorGravity(BannerConfig.CENTER);
        actHomeBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

        actHomeBanner.start();

        actHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mActivity, WenTiWebActivity.class);
                intent.putExtra("title", bannerList.get(position).getBanner_content());
                intent.putExtra("url", bannerList.get(position).getBanner_link());
                mActivity.startActivity(intent);
            }
        });
    }

}
