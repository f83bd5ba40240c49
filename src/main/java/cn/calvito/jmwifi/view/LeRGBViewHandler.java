/*
 * Animates an LeRGBView. Message 0 redraws. Message 100, while running is true, moves two soft
 * white radial glows 2 px left per tick, wrapping each back past the right edge once it has fully
 * left. It then rebuilds their shaders, ages the particles and drops dead ones. Each tick posts a
 * redraw and the next tick 80 ms later through the view's uiHandler, so the loop ends once running
 * is false when a tick arrives.
 */
package cn.calvito.jmwifi.view;

import android.graphics.Color;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;

class LeRGBViewHandler extends Handler {

    final LeRGBView view;

    LeRGBViewHandler(LeRGBView leRGBView) {
        view = leRGBView;
    }


    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                view.invalidate();
                break;
            case 100:
                if (view.running) {
                    view.gradientX1 = view.gradientX1 - 2;
                    // Wrap example: with radius1 = 50 and width = 400, gradientX1 reaching -50
                    // jumps to 450, one radius beyond the right edge, so the glow re-enters
                    // smoothly.
                    if (view.gradientX1 <= -view.radius1) {
                        view.gradientX1 = view.width + view.radius1;
                    }
                    view.gradientX2 = view.gradientX2 - 2;
                    if (view.gradientX2 <= -view.radius2) {
                        view.gradientX2 = view.width + view.radius2;
                    }
                    // A new RadialGradient is built every tick because its centre moved; the
                    // second glow sits 60 px below the vertical centre, with slightly lower start
                    // alpha.
                    view.gradient1 = new RadialGradient(view.gradientX1, view.height / 2, view.radius1, new int[]{Color.argb(136, 255, 255, 255), Color.argb(0, 255, 255, 255)}, null,
                            Shader.TileMode.CLAMP);
                    view.paint1.setShader(view.gradient1);
                    view.gradient2 = new RadialGradient(view.gradientX2, view.height / 2 + 60, view.radius2, new int[]{Color.argb(126, 255, 255, 255), Color.argb(0, 255, 255, 255)}, null,
                            Shader.TileMode.CLAMP);
                    view.paint2.setShader(view.gradient2);
                    // Life drops by 1.5 per tick and is clamped at 0; a particle with life 4 goes
                    // 2.5, 1.0, then 0, and is removed in the loop below.
                    synchronized (view.particles) {
                        for (int i = 0; i < view.particles.size(); i++) {
                            if (view.particles.get(i).life - 1.5D > 0.0D) {
                                view.particles.get(i).life = (float) (view.particles.get(i).life - 1.5D);
                            } else {
                                view.particles.get(i).life = 0.0F;
                            }
                        }

                    }
                    for (int i = 0; i < view.particles.size(); i++) {
                        if (view.particles.get(i).life <= 0.0F) {
                            view.particles.remove(i);
                            if (i > 0)
                                i--;
                        }
                    }
                    view.uiHandler.sendEmptyMessage(0);
                    view.uiHandler.sendEmptyMessageDelayed(100, 80);
                }
                break;
            default:
                break;
        }
    }
}
