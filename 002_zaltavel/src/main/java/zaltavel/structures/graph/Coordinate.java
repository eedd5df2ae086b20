package zaltavel.structures.graph;

import java.io.Serializable;

/**
 * A point of the layout; (-1,-1) means "not set yet".
 */
public class Coordinate implements Serializable {

    private double x;
    private double y;

    public Coordinate(double x,double y){
        this.x=x;
        this.y=y;
    }

    public double getX(){
        return x;
    }

    public double getY(){
        return y;
    }

    public void setXY(double x,double y){
        this.x=x;
        this.y=y;
    }

    /**
     * @return true while the point still holds the (-1,-1) "not set" value
     */
    public boolean areEmpty(){
        return x==-1 && y==-1;
    }
}
