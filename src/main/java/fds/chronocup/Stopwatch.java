package fds.chronocup;

/**
 * Stopwatch that can be stopped and continued, and that advances the seconds and minutes
 * shown on screen.
 */

public class Stopwatch
{
	private long startTime=0;
    private long stopTime=0;

    private long tiempopausa=0;
    private long seg_inicial=0;
    private int seg=0;
    private int min=0;

    private boolean running = false;

    // Var para mostrar tiempo restado debajo
    private long startTimeFalta=0;
    private long tiempopausaFalta=0;
    private long stopTimeFalta=0;

    /**
     * seg is the starting value of the seconds counter.
     */
    Stopwatch(int segs) {
        this.seg=segs;
    }

    public void setSeg(int seg)
    {
        this.seg = seg;
    }

    /**
     * Starts counting, continuing from the time stored when paused
     */
    public void start()
    {
        // Subtracting tiempopausa resumes from the paused offset. With 3000 stored, starting at T
        // sets startTime to T-3000. stop() does not store the pause itself; only the getters do,
        // when called while stopped.
        startTime = System.currentTimeMillis()-tiempopausa;
        this.startTimeFalta=System.currentTimeMillis()-this.tiempopausaFalta;
        this.running = true;
    }

    /**
     * Stops the clock saving the time it was stopped
     */
    public void stop()
    {
        this.stopTime = System.currentTimeMillis();
        this.stopTimeFalta=System.currentTimeMillis();
        this.running = false;
    }

    /**
     * Time elapsed since the start time, up to the stop while stopped; when stopped, also stores
     * the pause time
     * @return Elapsed milliseconds
     */
    public long getElapsedTime()
    {
        long elapsed=0;
        if (running)
        {
            elapsed = System.currentTimeMillis() - startTime;
            return elapsed;
        }
        else
        {
            tiempopausa=(stopTime-startTime);
            elapsed = stopTime - startTime;
            return elapsed;
        }
    }

    /**
     * Convert the time counted from milliseconds
     * @return Elapsed seconds while running, 0 when stopped
     */
    public long getElapsedTimeSecs()
    {
        long elapsed=0;
        if (running)
        {
            elapsed = (System.currentTimeMillis() - startTime)/1000;
        }
        else
        {
            tiempopausa=(stopTime-startTime);
        }
        return elapsed;
    }

    /**
     * Counts a second down when the shown value goes past 99 and restarts the count
     * @param num: value shown on screen
     * @return current seconds
     */
    public int formatoDesafio(long num)
    {
        // Past 99, the main timer restarts and seg drops by one. For example, num 100 with seg 30
        // returns 29.
        if(num>99)
        {
            startTime=System.currentTimeMillis();
            this.seg--;
        }

        return seg;
    }

    /**
     * Same as formatoDesafio but counts seg up.
     */
    public int formato(long num)
    {
        if(num>99)
        {
            startTime=System.currentTimeMillis();
            this.seg++;
        }

        return seg;
    }

    /**
     * Past 99, the main timer restarts and min goes up by one.
     */
    public int formatoSegs(long segs)
    {
        if(segs>99)
        {
            startTime=System.currentTimeMillis();
            this.min++;
        }
        return min;
    }

    /**
     * Restarts the count of the second timer
     */
    public void resetearTiempoFalta()
    {
        // Affects only the second timer; startTime is untouched.
        this.startTimeFalta=System.currentTimeMillis();
    }

    /**
     * Calculate the time elapsed on the second timer
     * @return Elapsed milliseconds
     */
    public long getTimeFalta()
    {
        long tiempo=0;
        if (this.running)
        {
            tiempo = (System.currentTimeMillis() - this.startTimeFalta);
        }
        else
        {
            this.tiempopausaFalta=(stopTimeFalta-startTimeFalta);
            tiempo = (stopTimeFalta - this.startTimeFalta);
        }
        return tiempo;
    }

    public long getSeg_inicial() {
        return seg_inicial;
    }

    public void setSeg_inicial(long seg_inicial) {
        this.seg_inicial = seg_inicial;
    }
}
