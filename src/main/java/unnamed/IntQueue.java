/*
 * Holds ints first-in, first-out in a singly linked chain: enqueue appends after tail, dequeue
 * takes from head, and isEmpty checks head only.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * A simple linked-list queue of ints.
 */
class IntQueue {

    private Node head, tail;

    private static class Node {
        private Node next;
        private int data;

        private Node(int item) { this.data = item; }
    }

    void enqueue(int item) {
        Node node = new Node(item);
        if (tail != null) {
            tail.next = node;
        }
        tail = node;
        if (head == null) {
            head = node;
        }
    }

    boolean isEmpty() {
        return head == null;
    }

    int dequeue() {
        if (head == null) {
            throw new NoSuchElementException();
        }
        int data = head.data;
        head = head.next;
        // Clearing tail when the last node leaves keeps a later enqueue from linking onto a
        // detached node.
        if (head == null) {
            tail = null;
        }
        return data;
    }

}
