/*
 * Builds a banner header for a ListView from banner records, using the same layout and banner
 * settings as the home banner header. fillView in the base class skips a null or empty list;
 * getView then inflates and binds the layout, sets up and starts the banner, and adds the row as a
 * header.
 */
package com.velrerio.gala.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.velrerio.gala.R;
import com.velrerio.gala.home.bean.HomeBean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeTabView extends AbsHeaderView<List<HomeBean.DataBean.BannerBean>> {

    @InjectView(R.id.act_home_banner)
    Banner actHomeBanner;
    @InjectView(R.id.m_bannes)
    RelativeLayout mBannes;

    public HomeTabView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(List<HomeBean.DataBean.BannerBean> entity, ListView listView) {
        View v = mInflate.inflate(R.layout.home_head_one, listView, false);
        ButterKnife.inject(this, v);
        ShowBanner(entity);
        listView.addHeaderView(v);
    }

    private void ShowBanner(final List<HomeBean.DataBean.BannerBean> bannerList) {

        List<String> imgs = new ArrayList<>();
        // Only the image URL is taken from each record, one per record, in list order.
        for(int i=0;i<bannerList.size();i++){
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

        // The loader, images and settings are all set before start, so the first display uses
        // them.
        actHomeBanner.start();

        actHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

}
