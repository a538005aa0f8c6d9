/*
 * Requests the camera permission as soon as the screen initialises and passes the outcome to
 * PhotoPermissionCallback. It also keeps a lazily created map from view ids to views, so repeated
 * lookups skip findViewById.
 */
package com.hi.apply;

import android.view.View;

import app.apply.PhotoPermissionCallback;

import lib.app.permission.AppUtil;

import com.hi.dana.basis.BaseActivity;
import com.hidana.v1000522.R;

import java.util.HashMap;

public final class KTPPhotoActivity extends BaseActivity {
   public HashMap _$_findViewCache;

   @Override public int setView() {
      return R.layout.activity_ktpphoto;
   }

   @Override
   public void init() {
      AppUtil permissionKit = AppUtil.request(this);
      permissionKit.permissions("android.permission.CAMERA");
      permissionKit.listener(new PhotoPermissionCallback(KTPPhotoActivity.this));
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      // Clearing the cache makes the next lookup search the view tree again.
      if (_$_findViewCache != null) {
         _$_findViewCache.clear();
      }
   }

   @Override
   public View _$_findCachedViewById(int viewId) {
      // The map is created on the first lookup, so it stays null if no view is ever requested.
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      // A cache miss, or a stored null for an id that is not in the layout, falls through to a
      // fresh findViewById.
      if (view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }
}
