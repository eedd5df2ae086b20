package zaltavel.gui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.concurrent.locks.LockSupport;

/**
 * Indeterminate progress bar: a band fading from frontColor into the background sweeps left and
 * right. Its own animation thread (a daemon) starts in the constructor and is parked while the bar
 * is not running.
 */
public class ProgressBar extends Canvas implements Runnable {

  private final boolean LEFT = true;
  private final boolean RIGHT = false;

  public static int lenght = 50;
  public static Color frontColor = Color.blue;
  public static int sleepTime = 40;

  private int counter = 0;

  private int margin;
  private transient int xfront;
  private transient int xback;
  private transient boolean direction;
  private transient Thread thread;


  public ProgressBar() {
    margin = 2;
    xfront = margin;
    xback = margin;
    direction = RIGHT;
    thread = new Thread(this);
    thread.setDaemon(true);
    thread.start();

  }

  private void draw3DRect(Graphics g, int x, int y, int w, int h,
      boolean raised) {
    if (raised) {
      g.setColor(new Color(235, 235, 235));
      g.drawLine(x, y, x + w - 2, y);
      g.drawLine(x, y, x, y + h - 2);
      g.setColor(Color.black);
      g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
      g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
    } else {
      g.setColor(Color.black);
      g.drawLine(x, y, x + w - 1, y);
      g.drawLine(x, y, x, y + h - 1);
      g.setColor(new Color(235, 235, 235));
      g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
      g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
    }
  }

  private void drawGradient(Graphics g) {
    if (direction == RIGHT) {
      for (int x = xfront; x >= xback; x--) {
        g.setColor(makeGradient(xfront - x));
        g.drawLine(x, margin, x, getSize().height - margin - 1);
      }
    } else {
      for (int x = xfront; x <= xback; x++) {
        g.setColor(makeGradient(x - xfront));
        g.drawLine(x, margin, x, getSize().height - margin - 1);
      }
    }
  }

  public Dimension getMinimumSize() {
    return new Dimension(50, 16);
  }

  public Dimension getPreferredSize() {
    Dimension dim = getSize();
    Dimension min = getMinimumSize();
    return new Dimension(Math.max(dim.width, min.width), Math.max(dim.height,
        min.height));
  }

  /**
   * Blends frontColor into the background linearly by x, the distance from the front edge. With
   * lenght 50: x 0 gives frontColor, x 25 gives the midpoint and x 50 gives the background colour.
   */
  private Color makeGradient(int x) {
    int rf = frontColor.getRed();
    int gf = frontColor.getGreen();
    int bf = frontColor.getBlue();
    int rb = getBackground().getRed();
    int gb = getBackground().getGreen();
    int bb = getBackground().getBlue();

    float w = (float) (lenght - x) / (float) lenght;

    int nr = Math.round(w * (rf - rb) + rb);
    int ng = Math.round(w * (gf - gb) + gb);
    int nb = Math.round(w * (bf - bb) + bb);

    return new Color(nr, ng, nb);
  }

  private void mypaint(Graphics g) {
    int w = getSize().width;
    int h = getSize().height;
    g.clearRect(0, 0, w, h);
    if (running) {
      drawGradient(g);
    }
    draw3DRect(g, 0, 0, w, h, false);
  }

  Image offscreen = null;

  /**
   * Draws into an offscreen image first, then copies it in one step. The image is created again
   * whenever the bar's size differs from the image's.
   */
  public void paint(Graphics g) {
    if (offscreen == null || offscreen.getWidth(null) != getSize().width
        || offscreen.getHeight(null) != getSize().height) {
      offscreen = createImage(getSize().width, getSize().height);
    }
    Graphics og = offscreen.getGraphics();
    og.setClip(0, 0, getSize().width, getSize().height);
    mypaint(og);
    g.drawImage(offscreen, 0, 0, null);
    og.dispose();
  }

  volatile boolean running = false;

  /**
   * While not running, the band is reset to the left margin and the empty bar is repainted. The
   * thread then parks until start() unparks it. running is read again just before parking, and an
   * unpark that comes between that read and the park makes the park return at once.
   */
  public void run() {
    while (true) {
      if (running == false) {
        xfront = margin;
        xback = margin;
        direction = RIGHT;
        repaint();
        if (running == false) LockSupport.park();
        continue;
      }

      else if (direction == RIGHT) {
        if (xfront < getSize().width - margin - 1) {
          xfront++;
          // The back edge stays at the margin until the band has grown to lenght pixels; after
          // that it follows the front, so the band keeps that width.
          if (xfront - lenght > margin) {
            xback++;
          }
        } else {
          // At the right edge the band collapses to zero width and turns around, so it grows again
          // from the edge it just hit.
          direction = LEFT;
          xback = xfront;
        }
      }

      else {
        if (xfront > margin) {
          xfront--;
          if (xfront + lenght < getSize().width - margin - 1) {
            xback--;
          }
        } else {
          direction = RIGHT;
          xback = xfront;
        }
      }

      repaint();
      try {
        Thread.sleep(sleepTime);
      } catch (InterruptedException ie) {
      }
    }
  }

  /**
   * Calls nest: every start() adds one to counter and wakes the animation thread.
   */
  public synchronized void start() {
    counter++;
    running = true;
    LockSupport.unpark(thread);
  }

  /**
   * Running clears only when each start() has been matched by a stop(). Extra stops at zero are
   * ignored.
   */
  public synchronized void stop() {
    if (counter > 0) {
      counter--;
    }
    if (counter == 0) {
      running = false;
    }
  }

  /**
   * Overridden so the default background clear is skipped; mypaint clears the offscreen image
   * instead.
   */
  public void update(Graphics g) {
    paint(g);
  }

}
