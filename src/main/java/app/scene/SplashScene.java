/*
 * Shows a single logo. onEnter creates the logo and moves it to 240, 400; onExit acts on the logo
 * and then on the scene itself. onExit relies on splashLogo, which only onEnter sets, so it must
 * follow onEnter.
 */
package app.scene;

import base.BaseScene;

import manager.SceneManager;

import x2.e_2;

public class SplashScene extends BaseScene {

    private e_2 splashLogo;

    @Override
    public void onEnter() {
	splashLogo = new e_2(225.0F, 256.0F,
	    assets.splashRegion, batch) {
		@Override
		protected void v0(U2.d_2 gl, h2.b_2 camera) {
		    super.v0(gl, camera);
		    gl.l();
		}
	    };
	splashLogo.p(240.0F, 400.0F);
	e0(splashLogo);
    }

    @Override
    public void onExit() {
	splashLogo.i0();
	splashLogo.c();
	i0();
	c();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
	return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void onBackPressed() {
    }


}
