/*
 * Lets the user pick a location by panning an AMap map under a pin fixed at the screen center,
 * then returns the picked point through EventBus. Each finished camera move reverse-geocodes the
 * center, and the reply fills address, addressDetails, latitude and longitude. The confirm click
 * reads those fields, posts them as a LocationEvent and closes the screen. A keyword typed in the
 * search box runs a POI search, and its results replace the map's markers and move the camera over
 * them, which starts a fresh geocode. Location fixes also move the camera, so they refresh the
 * address the same way.
 */
package com.caldetra.fastcharge.home.myMerchan.mapActivity;

import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.event.LocationEvent;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MapActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_details)
    TextView tvAddressDetails;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Map controller taken from the map view in initView; every listener and marker step below
     * goes through it, so none of them work before initView runs.
     */
    AMap aMap;
    private UiSettings uiSettings;
    /**
     * Read and reset only by the location listener: while true, each fix recenters the camera; a
     * false value skips one fix and then sets itself back to true.
     */
    boolean followLocation = true;
    /**
     * These four hold the last successful reverse geocode. Until one arrives they keep their
     * defaults (null and 0.0), and confirm posts nothing.
     */
    String addressDetails;
    String address;
    double latitude;
    double longitude;
    /**
     * Last POI result whose query matched. query holds the most recent search so its callback can
     * tell its own reply from an earlier one, and poiSearch keeps the running search object.
     */
    PoiResult poiResult;
    PoiSearch.Query query;
    PoiSearch poiSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustPanAndHideKeyboard();
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        map.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded so the map view's rendering stays in step with the
        // activity; onPause and onDestroy below do the same.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        // The layout must contain each view ID the binder requires, since findRequiredView fails
        // on a missing one.
        return R.layout.activity_map;
    }

    @Override
    public final void initView() {
        tvTitle.setText("选择经纬度");
        // One listener instance serves the search box, and it reacts only to the keyboard's search
        // action.
        SearchActionListener listener = new SearchActionListener();
        etSearch.setOnEditorActionListener(listener);
        // 获取地图对象
        aMap = map.getMap();
        uiSettings = aMap.getUiSettings();
        // 显示默认的定位按钮
        uiSettings.setMyLocationButtonEnabled(true);
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // The built-in location dot is hidden, and the pin added on map load marks the chosen
        // point instead; location stays enabled below, so fixes still reach the change listener.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        // Each non-null fix recenters the camera at zoom 18 with 30 degrees of tilt and 30 degrees
        // of bearing; that move ends in onCameraChangeFinish, so each fix also refreshes the
        // address panel.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (location != null) {
                    if (!followLocation) {
                        followLocation = true;
                        return;
                    }
                    LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
                    //移动到定位
                    CameraUpdate cUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 18, 30, 30));
                    aMap.moveCamera(cUpdate);
                }
            }
        });
        //设置缩放比例
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13.236191f));

        // Runs once the map is ready, when the projection can turn the camera target into pixels.
        // Placing the marker by pixels pins it to that screen point, so it stays over the center
        // while the map moves beneath it.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                LatLng target = aMap.getCameraPosition().target;
                Point screenPosition = aMap.getProjection().toScreenLocation(target);
                //设置中心点marker
                Marker locMarker = aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.btn_location_pre)));
                locMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(final CameraPosition cameraPosition) {
                // A new search object is made for each finished move, and cameraPosition is final
                // so the reply can store exactly the coordinates that were queried.
                GeocodeSearch geocodeSearch = new GeocodeSearch(activityContext);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        // Any code other than success, or a result without a formatted address,
                        // leaves the stored place and the labels as they were.
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                            if (result != null && result.getRegeocodeAddress() != null
                                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                                String province = regeocodeAddress.getProvince();
                                String city = regeocodeAddress.getCity();
                                String district = regeocodeAddress.getDistrict();
                                // When province and city are the same, the city is left out so it
                                // is not repeated: province and city "北京市" with district "朝阳区"
                                // give "北京市朝阳区".
                                if (province.equals(city)) {
                                    address = province + district;
                                } else {
                                    address = province + city + district;
                                }
                                // The detail is the formatted address with its first
                                // address.length() characters cut off: "北京市朝阳区建国路1号" minus 6
                                // characters leaves "建国路1号". The cut goes by length alone, so it
                                // matches only when the formatted address starts with the same
                                // region text; an empty region keeps no detail.
                                if (TextUtils.isEmpty(address)) {
                                    addressDetails = "";
                                } else {
                                    addressDetails = result.getRegeocodeAddress().getFormatAddress()
                                            .substring(address.length());
                                }
                                // The coordinates come from the camera target rather than from the
                                // geocode reply, so the posted point is exactly where the pin
                                // stood.
                                latitude = cameraPosition.target.latitude;
                                longitude = cameraPosition.target.longitude;
                                tvAddress.setText(address);
                                tvAddressDetails.setText(addressDetails);
                            }

                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    }
                });
                // 第一个参数表示一个Latlng(经纬度)，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 0, GeocodeSearch.AMAP);
                //异步逆解析
                geocodeSearch.getFromLocationAsyn(query);

            }
        });
    }

    @OnClick({R.id.iv_return, R.id.tv_confirm})
    public void onClick(View view) {
        // Return closes without posting, leaving the caller's location untouched; confirm posts
        // and then closes.
        switch (view.getId()) {
            case R.id.iv_return:
                supportFinishAfterTransition();
                break;
            case R.id.tv_confirm:
                // Without a geocoded place the screen stays open, so the form keeps its location.
                if (address == null) {
                    ToastUtils.show("请移动地图选择位置");
                    break;
                }
                // The posted text joins region and detail again, e.g. "北京市朝阳区" + "建国路1号". The
                // coordinates are those of the last successful geocode, not of a later pan whose
                // geocode failed.
                EventBus.getDefault().post(new LocationEvent(latitude, longitude, address + addressDetails));
                supportFinishAfterTransition();
                break;
            default:
                break;
        }
    }

    /**
     * Turns the keyboard's search action on the search box into an asynchronous POI search whose
     * results are drawn on the shared map.
     */
    final class SearchActionListener implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            switch (textView.getId()) {
                case R.id.et_search:
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        String search = etSearch.getText().toString();
                        // An empty box still starts a search, with an empty keyword.
                        final String searchName = TextUtils.isEmpty(search) ? "" : search;
                        //此句代码用于POI检索，带弹出层
                        ProgressDialogUtils.showProgress(activityContext, "正在搜索", "请等待。。。。");
                        // Stored in the field before the search starts: a later search replaces
                        // it, so an earlier reply no longer equals query and is dropped at the
                        // check below. Only the first page of up to ten items is requested.
                        query = new PoiSearch.Query(searchName, "", "");//第一个参数为搜索文字
                        query.setPageSize(10);// 设置每页最多返回多少条poiitem
                        query.setPageNum(0);// 设置查第一页
                        poiSearch = new PoiSearch(MapActivity.this, query);
                        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                            @Override
                            public void onPoiSearched(PoiResult result, int rCode) {
                                // The progress dialog shown above is closed first, whatever the
                                // reply code.
                                ProgressDialogUtils.dismissProgress();
                                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                                        // A reply for a replaced query does nothing, not even a
                                        // toast.
                                        if (result.getQuery().equals(query)) {// 是否是同一条
                                            poiResult = result;
                                            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                                            List<SuggestionCity> suggestionCities = poiResult
                                                    .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                                            // Only a non-empty item list changes the map.
                                            if (poiItems != null && poiItems.size() > 0) {
                                                // Clearing removes every marker, the center pin
                                                // included, which is why the pin is added again
                                                // after the camera moves.
                                                aMap.clear();// 清理之前的图标
                                                // Groups the map, the items and the markers made for
                                                // them for the steps below.
                                                PoiMarkerSet poiMarkerSet = new PoiMarkerSet(aMap, poiItems);
                                                // A failure on one item stops the loop but keeps the
                                                // markers already added, and the camera step below
                                                // still runs.
                                                try {
                                                    for (int i = 0; i < poiMarkerSet.pois.size(); i++) {
                                                        Marker marker = poiMarkerSet.map.addMarker(new MarkerOptions()
                                                                .position(
                                                                        new LatLng(poiMarkerSet.pois.get(i).getLatLonPoint().getLatitude(),
                                                                                poiMarkerSet.pois.get(i).getLatLonPoint().getLongitude())
                                                                )
                                                                .title(poiMarkerSet.pois.get(i).getTitle())
                                                                .snippet(poiMarkerSet.pois.get(i).getSnippet())
                                                                .icon(null));
                                                        // The tag is the item's index in pois, so a marker
                                                        // can be traced back to its POI.
                                                        marker.setObject(i);
                                                        poiMarkerSet.markers.add(marker);

                                                    }

                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    if (poiMarkerSet.pois != null && poiMarkerSet.pois.size() > 0
                                                            && poiMarkerSet.map != null) {
                                                        LatLngBounds bounds;
                                                        // A single point has no area to fit, so the camera
                                                        // centers on it at zoom 18; two or more results are
                                                        // fitted into bounds with 5 pixels of padding.
                                                        if (poiMarkerSet.pois.size() == 1) {
                                                            poiMarkerSet.map.moveCamera(CameraUpdateFactory
                                                                    .newLatLngZoom(new LatLng(poiMarkerSet.pois.get(0).
                                                                            getLatLonPoint().getLatitude(), poiMarkerSet.pois.get(0).getLatLonPoint().getLongitude()), 18));
                                                        } else {
                                                            LatLngBounds.Builder builder = LatLngBounds.builder();
                                                            for (int i = 0; i < poiMarkerSet.pois.size(); i++) {
                                                                builder.include(new LatLng(poiMarkerSet.pois.get(i).getLatLonPoint().getLatitude(),
                                                                        poiMarkerSet.pois.get(i).getLatLonPoint().getLongitude()));
                                                            }
                                                            bounds = builder.build();

                                                            poiMarkerSet.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
                                                        }
                                                    }
                                                } catch (Throwable e) {
                                                    e.printStackTrace();
                                                }
                                                // Read after the camera move, so the re-added pin
                                                // lands at the new center; that move also ends in
                                                // onCameraChangeFinish, which geocodes the new
                                                // center.
                                                LatLng target = aMap.getCameraPosition().target;
                                                Point screenPosition = aMap.getProjection().toScreenLocation(target);
                                                //设置中心点marker
                                                Marker locMarker = aMap.addMarker(new MarkerOptions()
                                                        .anchor(0.5f, 0.5f)
                                                        .icon(BitmapDescriptorFactory
                                                                .fromResource(R.drawable.btn_location_pre)));
                                                locMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
                                            } else if (suggestionCities != null
                                                    && suggestionCities.size() > 0) {
                                            } else {
                                                ToastUtils.show("对不起，没有搜索到相关数据！");
                                            }
                                        }
                                    } else {
                                        // A null result, or one without a query, counts as no
                                        // data.
                                        ToastUtils.show("对不起，没有搜索到相关数据！");
                                    }
                                } else {
                                    // A failed search shows only its numeric code.
                                    ToastUtils.show(String.valueOf(rCode));
                                }
                            }

                            @Override
                            public void onPoiItemSearched(PoiItem poiItem, int i) {
                            }
                        });
                        // Returns at once; the reply arrives on the listener above.
                        poiSearch.searchPOIAsyn();// 异步搜索
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

}
