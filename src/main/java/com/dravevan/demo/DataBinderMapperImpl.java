/*
 * Maps the layout resource ids and root-view tags of this module's data-bound layouts to their
 * generated binding classes, and maps BR ids back to variable names. getDataBinder first turns a
 * resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the one string expected for that layout before it builds the binding.
 * getLayoutId works the other way, from tag to resource id, through InnerLayoutIdLookup, so the
 * tag strings in the switch and in that map must stay identical. The LAYOUT_ constants, the switch
 * and the two lookup tables form one set that has to be edited together.
 */
package com.dravevan.demo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as an unknown layout, so a new layout needs a new unused positive value.
   */
  private static final int LAYOUT_ACTIVITYNETDOWNLOAD = 1;

  private static final int LAYOUT_ACTIVITYNETHTTP = 2;

  private static final int LAYOUT_ACTIVITYROOM = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_ACTIVITYSTICK = 5;

  private static final int LAYOUT_ACTIVITYSTICKMOUNT = 6;

  private static final int LAYOUT_ACTIVITYSTICKSIMPLE = 7;

  private static final int LAYOUT_ADAPTERFRAGMENT = 8;

  private static final int LAYOUT_BASERECYCLERVIEW = 9;

  private static final int LAYOUT_FRAGMENTMAIN = 10;

  private static final int LAYOUT_ITEMMALL = 11;

  private static final int LAYOUT_ITEMWEBCOPYRIGHT = 12;

  private static final int LAYOUT_PAGEPICTURE = 13;

  private static final int LAYOUT_PAGEWEBH5 = 14;

  /**
   * Maps resource id to local id; the capacity of 14 matches the number of entries put in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.activity_net_download, LAYOUT_ACTIVITYNETDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.activity_net_http, LAYOUT_ACTIVITYNETHTTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.activity_room, LAYOUT_ACTIVITYROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.activity_stick, LAYOUT_ACTIVITYSTICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.activity_stick_mount, LAYOUT_ACTIVITYSTICKMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.activity_stick_simple, LAYOUT_ACTIVITYSTICKSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.adapter_fragment, LAYOUT_ADAPTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.base_recyclerview, LAYOUT_BASERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.item_mall, LAYOUT_ITEMMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.item_web_copyright, LAYOUT_ITEMWEBCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.page_picture, LAYOUT_PAGEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dravevan.demo.R.layout.page_webh5, LAYOUT_PAGEWEBH5);
  }

  /**
   * Returns null for a layout id that is not in the table, without looking at the view. For a
   * known layout it requires a tag and returns the binding only when the tag is the exact string
   * for that layout. Example: layoutId R.layout.item_mall gives local id 11 and case
   * LAYOUT_ITEMMALL, and a root tagged layout/item_mall_0 yields a new ItemMallBindingImpl, while
   * any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so it raises RuntimeException rather than the
      // per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNETDOWNLOAD: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // test and reaches the throw.
          if ("layout/activity_net_download_0".equals(tag)) {
            return new com.dravevan.demo.databinding.ActivityNetDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETHTTP: {
          if ("layout/activity_net_http_0".equals(tag)) {
            return new com.dravevan.demo.databinding.ActivityNetHttpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_http is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOM: {
          if ("layout/activity_room_0".equals(tag)) {
            return new com.dravevan.demo.databinding.ActivityRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new com.dravevan.demo.databinding.ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICK: {
          if ("layout/activity_stick_0".equals(tag)) {
            return new com.dravevan.demo.databinding.ActivityStickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKMOUNT: {
          if ("layout/activity_stick_mount_0".equals(tag)) {
            return new com.dravevan.demo.databinding.ActivityStickMountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stick_mount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKSIMPLE: {
          if ("layout/activity_stick_simple_0".equals(tag)) {
            return new com.dravevan.demo.databinding.ActivityStickSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stick_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFRAGMENT: {
          if ("layout/adapter_fragment_0".equals(tag)) {
            return new com.dravevan.demo.databinding.AdapterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_fragment is invalid. Received: " + tag);
        }
        // This layout, like item_web_copyright, page_picture and page_webh5, is built from a
        // binding class in a different package from the other layouts, while its resource id still
        // comes from this module's R.
        case  LAYOUT_BASERECYCLERVIEW: {
          if ("layout/base_recyclerview_0".equals(tag)) {
            return new com.obronia.ba.databinding.BaseRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new com.dravevan.demo.databinding.FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMALL: {
          if ("layout/item_mall_0".equals(tag)) {
            return new com.dravevan.demo.databinding.ItemMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBCOPYRIGHT: {
          if ("layout/item_web_copyright_0".equals(tag)) {
            return new com.obronia.ba.databinding.ItemWebCopyrightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_web_copyright is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPICTURE: {
          if ("layout/page_picture_0".equals(tag)) {
            return new com.obronia.ba.databinding.PagePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEWEBH5: {
          if ("layout/page_webh5_0".equals(tag)) {
            return new com.obronia.ba.databinding.PageWebh5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_webh5 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It returns null for a null or empty array and
   * otherwise reads the tag of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every call that passes the tag check ends at the null return
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null tag or for a tag absent from InnerLayoutIdLookup; the Integer is unboxed
   * only after the null check, so an unknown tag returns 0 instead of throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR id, or null for an id not in InnerBrLookup, since SparseArray.get
   * yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, here a single entry for the baseAdapters library
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initialises nested holder classes on first access, so these tables are filled only
   * when convertBrIdToString or getLayoutId first runs. Keys 0 to 5 mirror the BR constants one
   * for one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "host");
      sKeys.put(3, "onClickListener");
      sKeys.put(4, "textStr");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Maps tag to resource id; each key is the same tag string that getDataBinder compares for that
   * layout, across the same 14 layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_net_download_0", com.dravevan.demo.R.layout.activity_net_download);
      sKeys.put("layout/activity_net_http_0", com.dravevan.demo.R.layout.activity_net_http);
      sKeys.put("layout/activity_room_0", com.dravevan.demo.R.layout.activity_room);
      sKeys.put("layout/activity_splash_0", com.dravevan.demo.R.layout.activity_splash);
      sKeys.put("layout/activity_stick_0", com.dravevan.demo.R.layout.activity_stick);
      sKeys.put("layout/activity_stick_mount_0", com.dravevan.demo.R.layout.activity_stick_mount);
      sKeys.put("layout/activity_stick_simple_0", com.dravevan.demo.R.layout.activity_stick_simple);
      sKeys.put("layout/adapter_fragment_0", com.dravevan.demo.R.layout.adapter_fragment);
      sKeys.put("layout/base_recyclerview_0", com.dravevan.demo.R.layout.base_recyclerview);
      sKeys.put("layout/fragment_main_0", com.dravevan.demo.R.layout.fragment_main);
      sKeys.put("layout/item_mall_0", com.dravevan.demo.R.layout.item_mall);
      sKeys.put("layout/item_web_copyright_0", com.dravevan.demo.R.layout.item_web_copyright);
      sKeys.put("layout/page_picture_0", com.dravevan.demo.R.layout.page_picture);
      sKeys.put("layout/page_webh5_0", com.dravevan.demo.R.layout.page_webh5);
    }
  }
}
