/*
 * Builds the car pages of a ViewPager from a list of CarSbyids.ReturnContentBean entries, one page
 * per entry. instantiateItem inflates item_mapcarvpadp and fills the photo, red-packet image,
 * name, plate, mileage, body type and price lines from the entry at that position. It then adds
 * the page to the container and returns the page View itself as its key, which isViewFromObject
 * and destroyItem rely on. The list can be swapped through replace, and getItemPosition answering
 * POSITION_NONE makes the next notifyDataSetChanged rebuild every page from the new list.
 */
package com.velderel.jiaan.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CarSbyids;
import com.velderel.jiaan.utils.MyUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

//租车页面Viewpager适配器(这个使用listview相同的参数添加条目)
public class MapCarVPAdp extends PagerAdapter {
    private Activity activity;
    /**
     * May be null, and getCount then reports zero pages. getCarsData hands out this same
     * reference, so changes callers make to it show up on the next rebuild.
     */
    private List<CarSbyids.ReturnContentBean> mapcarfrgCarVos;  //viewpage显示的数据
    private LayoutInflater inflater;   //View与xml文件绑定对象
    private View.OnClickListener clickListener = null;

    public MapCarVPAdp(Activity activity, List<CarSbyids.ReturnContentBean> mapCarData, View.OnClickListener clickListener) {
        super();
        this.mapcarfrgCarVos = mapCarData;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.clickListener = clickListener;
    }

    @Override
    //用来回收ViewPage中的Item条目
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    //设置ViewPage条目的个数
    public int getCount() {
        return mapcarfrgCarVos == null ? 0 : mapcarfrgCarVos.size();
    }


    @Override
    //参数1：定义的ViewPage，
    //参数2：新建Item的Index
    //返回值：新建Item的Object
    //目的：在ViewPage中实例化Item的时候，使用Inflater()xml转View
    public Object instantiateItem(final ViewGroup container, final int position) {

        // Inflated without a parent because the addView call below attaches the page; a fresh view
        // is made for every page and none is reused.
        View childView = inflater.inflate(R.layout.item_mapcarvpadp, null);

        ImageView cartypeImg = (ImageView) childView.findViewById(R.id.item_vp_cartypeImg);   //车子照片
        ImageView img_redpacket = (ImageView) childView.findViewById(R.id.img_redpacket);   //红包图片

        TextView carName = (TextView) childView.findViewById(R.id.item_vp_carName);   //车子名字
        TextView carnum = (TextView) childView.findViewById(R.id.item_vp_carnum);   //车牌号
        TextView kilometer = (TextView) childView.findViewById(R.id.item_vp_kilometer);   //公里数
        TextView structure = (TextView) childView.findViewById(R.id.item_vp_structure);  //车形结构
        TextView lichengMoney = (TextView) childView.findViewById(R.id.item_vp_lichengMoney); //工作日费用
        TextView lichengJjrMoney = (TextView) childView.findViewById(R.id.item_vp_lichengJjrMoney);  //周末费用
        TextView  text_workceiling= (TextView) childView.findViewById(R.id.item_vp_workceiling);//工作日封顶价
        childView.findViewById(R.id.item_vp_weekceiling);//周末封顶价

        //加载车子图片
        if (!TextUtils.isEmpty(mapcarfrgCarVos.get(position).carMainThumb)) {
            Picasso.with(activity).load(mapcarfrgCarVos.get(position).carMainThumb).into(cartypeImg);
        } else {
            Picasso.with(activity).load(R.drawable.nocar).into(cartypeImg);
        }
        // Any redCar count above zero takes the listStartVoew branch for the red-packet image;
        // zero or a negative count takes end.
        if (mapcarfrgCarVos.get(position).redCar > 0) {
            MyUtils.listStartVoew(img_redpacket);
        } else {
            MyUtils.end(img_redpacket);
        }
        carName.setText(mapcarfrgCarVos.get(position).brand + " " + mapcarfrgCarVos.get(position).series);  //车型品牌/车子名字
        kilometer.setText(mapcarfrgCarVos.get(position).mileage + "公里");  //公里数
        carnum.setText(mapcarfrgCarVos.get(position).license);  //车牌号
        // The values are joined by string concatenation, so workprice 0.5 and workMiliage 1.2 give
        // 工作日：时长费0.5元/分钟+里程费1.2元/公里.
        lichengMoney.setText("工作日：时长费" + mapcarfrgCarVos.get(position).workprice + "元/分钟+里程费" + mapcarfrgCarVos.get(position).workMiliage + "元/公里"); //收费标准
        lichengJjrMoney.setText("节假日：时长费" + mapcarfrgCarVos.get(position).weekprice + "元/分钟+里程费" + mapcarfrgCarVos.get(position).weekMiliage + "元/公里"); //收费标准

        text_workceiling.setText("工作日：封顶费"+mapcarfrgCarVos.get(position).workceiling+"元 节假日：封顶费"+mapcarfrgCarVos.get(position).weekceiling+"元");
        structure.setText(mapcarfrgCarVos.get(position).carBody);   //结构类型

        // The page has to be attached here because PagerAdapter leaves that to instantiateItem,
        // and destroyItem later removes this same view.
        container.addView(childView);

        return childView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o); //判断当前的view和object是否是同一个view
    }

    //返回POSITION_NONE，使notifyDataSetChanged时重新创建所有条目
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Only swaps the reference, so getCount changes at once. Callers need to call
     * notifyDataSetChanged afterwards, because ViewPager expects every change in the count to be
     * announced.
     */
    public void replace(List<CarSbyids.ReturnContentBean> mapCarData) {
        this.mapcarfrgCarVos = mapCarData;
    }

    public List<CarSbyids.ReturnContentBean> getCarsData() {
        return this.mapcarfrgCarVos;
    }
}
