/*
 * Loading screen. onEnter places a background and a bar at the screen centre; animateBar acts on
 * that bar, so it must be called after onEnter.
 */
package app.scene;

import base.BaseScene;

import manager.SceneManager;

import x2.e_2;

public class LoadingScene extends BaseScene {
    private  x2.a_2 loadingBar;

    @Override
    public void onEnter() {
      S0(new r2.a_2(d3.a_2.h));
      loadingBar =
        new x2.a_2(240F, 400F,
          assets.loadingRegion, batch);
      e0(new e_2(240F, 400F, 
            assets.loadingBackgroundRegion, batch));
      e0(loadingBar);
        }
        @Override
        public void onExit() {}
        @Override
        public SceneManager.SceneType getSceneType() {
          return SceneManager.SceneType.SCENE_LOADING;
        }
        @Override
        public void onBackPressed() {
        }
        /**
         * Uses loadingBar, which only onEnter assigns; an earlier call finds it null.
         */
        public void animateBar() {
          loadingBar.c1(100L, true);
        }
}
